package com.fenvavik.apps.shared.bean.event;

import com.fenvavik.apps.shared.constant.Event;

/**
 * An app-wide EventBus message: what happened, and optionally the data that goes with it.
 */
public class EventMessage {
    private Event event;
    private Object data;

    public EventMessage(Event event) {
        this.event = event;
    }

    public EventMessage(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
