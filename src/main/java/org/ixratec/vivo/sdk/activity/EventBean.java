/*
 * Plain mutable data holder for an event: a numeric code plus strings naming an invocation, its
 * method and its class.
 */
package org.ixratec.vivo.sdk.activity;

public class EventBean {
    public int code;
    public String invoke;
    public String invokeMethod;
    public String invokeClass;

    public EventBean() {
    }

    public EventBean(int code) {
        this.code = code;
    }


    public EventBean(int code, String invoke) {
        this.code = code;
        this.invoke = invoke;
    }


}
