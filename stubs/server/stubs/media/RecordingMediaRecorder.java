// Stand-in for the microphone under Robolectric: Robolectric's own MediaRecorder shadow keeps the recorder's
// state but writes no file, so this one writes a short AAC-in-MP4 placeholder to the output file on stop(),
// letting the app's voice-note code (VoiceRecorder, the complaint upload) run end to end.
package stubs.media;

import android.media.MediaRecorder;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

@Implements(MediaRecorder.class)
public class RecordingMediaRecorder extends ShadowMediaRecorder {
    private String path;

    @Override
    @Implementation
    protected void setOutputFile(String path) {
        this.path = path;
        super.setOutputFile(path);
    }

    @Override
    @Implementation
    protected void stop() {
        super.stop();
        if (path == null) return;
        // An "ftyp" box naming M4A, then filler: enough for the upload and the stand-in server.
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0, 'M', '4', 'A', ' ', 'm', 'p', '4', '2'};
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(head);
            out.write(new byte[2048]);
        } catch (IOException ignored) {
            // the recording then reads as empty, as on a device whose microphone captured nothing
        }
    }
}
