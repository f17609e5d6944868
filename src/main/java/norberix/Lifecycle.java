package norberix;

/** The agent's component contract: start with the map of the parts already started, stop in reverse. */
public interface Lifecycle {
    /** Starts the component with the parts already started and returns the started component. */
    Object start(Object system);

    /** Stops the component and returns it stopped. */
    Object stop();
}
