/*
 * Builds the app-wide singleton component once during startup, before the platform's own onCreate
 * runs.
 */
package com.evnoto.billing;

import android.app.Application;

public abstract class BaseOceanApplication extends Application {
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentContextProvider(this));

    @Override
    public void onCreate() {
        // The injected flag keeps a repeated onCreate call from rebuilding anything.
        if (!this.injected) {
            this.injected = true;
            ApplicationComponentManager componentManager = this.componentManager;
            // Builds the singleton component once; nothing is injected into the application.
            if (componentManager.a == null) {
                // Double-checked locking: the second null test under the lock on b stops two
                // threads that both saw null from each creating a component.
                synchronized (componentManager.b) {
                    if (componentManager.a == null) {
                        new SingletonComponentBuilder(0);
                        componentManager.a = new SingletonComponent(0);
                    }
                }
            }
        }
        super.onCreate();
    }
}
