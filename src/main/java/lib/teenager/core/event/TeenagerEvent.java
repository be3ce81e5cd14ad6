package lib.teenager.core.event;

/** Posted on the EventBus when teenager mode is switched: state is true once it is on. */
public class TeenagerEvent {
    /**
     * Final, so every subscriber reads the state the event was posted with.
     */
    public final boolean state;

    public TeenagerEvent(boolean state) {
        this.state = state;
    }
}
