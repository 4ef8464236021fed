package operations;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

/**
 * Lets clients of the SDK queue operations for execution.
 */
public interface OperationStore {
    /**
     * Executes the queued operations now.
     */
    void forceExecuteOperations();

    /**
     * Enqueue an operation to be executed at some time in the future.
     */
     void enqueue(Operation operation, boolean flushImmediately);

    /**
     * Enqueue an operation and suspend until it has been queued.
     */
     Object enqueueAndWait(Operation operation, boolean flushImmediately, Continuation continuation);

    /**
     * Suspends until the operation store has been initialized.
     */
     Object awaitInitialized(Continuation continuation);

    /**
     * Returns `true` if an operation of the given type is in the queue, `false` otherwise.
     */
     <T extends Operation>  boolean containsInstanceOf(KClass<T> type);
}
