/*
 * Tracks one current State and moves it along registered from-to pairs when outside notifiers
 * fire. addTransition records a pair, matched by state id, and attaches a listener to the given
 * StateNotifier. When that notifier posts, the listener advances the current state and reposts a
 * StateChangeEvent through the public dispatcher. A starting state must be set through initialize
 * or setCurrentState before any notifier fires, because the listener reads the current state's id.
 */
package com.chinaums.pppay.state;

import java.util.ArrayList;
import java.util.ListIterator;

public final class StateMachine {
    /**
     * \brief 状态转移对.
     * 记录一个状态转移对对应的状态值.
     */
    private final class TransitionPair {
        /**
         * 源状态对应的状态值
         */
        public State from;

        /**
         * 目的状态对应的状态值
         */
        public State to;

        /**
         * 构造状态转移对象.
         * @param from 源状态.
         * @param to 目的状态.
         */
        public TransitionPair(State from, State to) {
            this.from = from;
            this.to = to;
        }
    }

    /**
     * 事件通知器
     */
    public StateNotifier dispatcher = new StateNotifier();

    private State currentState = null;         // 当前状态
    private boolean initialized = false;       // 是否已经初始化

    /**
     * 状态列表.
     */
    private ArrayList<State> states = new ArrayList<State>();

    /**
     * 状态转移关系.
     */
    private ArrayList<TransitionPair> transitions = new ArrayList<TransitionPair>();

    public StateMachine() {
    }

    /**
     * 获取当前状态.
     * @return 当前状态对应的状态值.
     */
    public State getCurrentState() {
        return currentState;
    }

    /**
     * 初始化状态机初始状态.
     * @param state 状态机初始状态.
     */
    public void initialize(State state) {
        // Only the first call takes effect; setCurrentState below overwrites the state without
        // checking this flag.
        if (!initialized) {
            currentState = state;
            initialized = true;
        }
    }

    /**
     * 增加状态转移关系.
     * @param notifier 状态机接收属主状态对应的事件通知器.
     * @param from 转移源状态对应的标识值.
     * @param to 转移目的状态对应的标识值.
     */
    public void addTransition(StateNotifier notifier, final State from, final State to) {
        // Pairs are compared by id, so registering A to B twice adds neither a second pair nor a
        // second listener on the notifier.
        if (!hasTransition(from, to)) {
            transitions.add(new TransitionPair(from, to));
            notifier.addListener(new StateNotifier.Listener() {
                @Override
                public final void onEvent(Object object) {
                    // Moves only when the machine sits in from and the ids of from and to differ:
                    // with A to B registered and current A, an event moves to B and posts (A, B,
                    // object), and a repeat event while in B does nothing.
                    if (currentState.getId() != to.getId() && currentState.getId() == from.getId()
                        && hasTransition(from, to)) {
                        currentState = to;
                        State.StateChangeEvent e = new State.StateChangeEvent(from.getId(),
                                                                             to.getId(), 
                                                                             object);
                        dispatcher.post(e);
                    }
                }
            });
        }
    }

    /**
     * 增加状态机的一个状态.
     * @param state 待增加的状态对应的状态值.
     */
    public void addState(State state) {
        // Membership uses equals through indexOf, unlike transitions, which match by id.
        if (states.indexOf(state) < 0) {
            states.add(state);
        }
    }

    /**
     * 状态机当前状态.
     * @param state 状态.
     */
    public void setCurrentState(State state) {
        currentState = state;
    }

    /**
     * 判断从源状态转移到目的状态是否有转移关系存在.
     * @param from 源状态对应的状态值.
     * @param to 目的状态对应的状态值.
     * @return 如果源状态可以转移到目的状态则返回true; 否则false.
     */
    private boolean hasTransition(State from, State to) {
        // Linear scan by id over every registered pair, run both when adding a transition and on
        // each event.
        ListIterator<TransitionPair> it = transitions.listIterator();
        while (it.hasNext()) {
            TransitionPair pair = it.next();
            if (pair.from.getId() == from.getId() && pair.to.getId() == to.getId()) {
                return true;
            }
        }
        return false;
    }

}
