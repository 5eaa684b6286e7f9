package h4;

/** Shows the severe-weather alert of the notify city over other apps (alert push type 2). */
public abstract class AlertCallback {
    public abstract void show();
}
