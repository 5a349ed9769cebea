// Stand-in for the chinaums pay plugin's SessionObserver, written from the calls in the first commit's
// TimeoutController: an observer of AppSession that calls its listener when the session notifies.
package com.chinaums.pppay.app;

import java.util.Observable;
import java.util.Observer;

/**
 * 会话观察者
 */
public class SessionObserver implements Observer {
    private final AppSession.Listener listener;

    public SessionObserver(AppSession.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void update(Observable observable, Object arg) {
        listener.onCallback();
    }
}
