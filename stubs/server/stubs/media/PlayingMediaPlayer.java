// Stand-in for the speaker under Robolectric: Robolectric's own MediaPlayer shadow plays any source it has
// media info for; this one gives every source one second of media, so the app's playback code (VoicePlayer,
// the recording preview) prepares, plays and completes.
package stubs.media;

import android.media.MediaPlayer;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@Implements(MediaPlayer.class)
public class PlayingMediaPlayer extends ShadowMediaPlayer {
    @Override
    public void doSetDataSource(DataSource dataSource) {
        if (getMediaInfo(dataSource) == null) addMediaInfo(dataSource, new MediaInfo(1000, 0));
        super.doSetDataSource(dataSource);
    }
}
