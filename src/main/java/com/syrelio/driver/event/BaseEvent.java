package com.syrelio.driver.event;

/**
 * EventBus message: a type code plus up to three untyped arguments. Sender and receiver agree on
 * the argument types for each code.
 */
public class BaseEvent {

    public int type;
    public Object obj1;
    public Object obj2;
    public Object obj3;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    public BaseEvent(int type, Object obj1, Object obj2, Object obj3) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
    }
}
