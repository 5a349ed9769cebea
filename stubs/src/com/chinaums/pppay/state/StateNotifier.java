// Stand-in for the chinaums pay plugin's StateNotifier, written from the calls in the first commit's
// StateMachine: post hands an event to every listener added.
package com.chinaums.pppay.state;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件通知器
 */
public class StateNotifier {
    private final List<Listener> listeners = new ArrayList<>();

    public interface Listener {
        void onEvent(Object object);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void post(Object event) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onEvent(event);
        }
    }
}
