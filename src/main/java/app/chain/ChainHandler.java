package app.chain;

/**
 * One step of a chain of responsibility: a step does its work in handle() and, when the chain goes
 * on, calls next.handle().
 */
public abstract class ChainHandler {

    protected ChainHandler next;

    public void setNext(ChainHandler next) {
        this.next = next;
    }

    public abstract void handle();
}
