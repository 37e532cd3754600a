// R8 name for okhttp3.OkHttpClient: built from the c0 (OkHttpClient.Builder) bridge.
package o5;

import okhttp3.OkHttpClient;

public class d0_2 extends OkHttpClient {
    public d0_2(c0 builder) {
        super(builder.toBuilder());
    }
}
