// Stand-in for the chinaums pay plugin's State, written from the calls in the first commit's StateMachine.
package com.chinaums.pppay.state;

/**
 * 状态：以标识值区分
 */
public class State {
    private final int id;

    public State(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * 状态转移事件：源状态、目的状态和触发转移的事件对象
     */
    public static class StateChangeEvent {
        public final int from;
        public final int to;
        public final Object data;

        public StateChangeEvent(int from, int to, Object data) {
            this.from = from;
            this.to = to;
            this.data = data;
        }
    }
}
