package operations;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Executes operations taken from the operation queue.
 */
public interface OperationExecutor {
    /**
     * The names of the operations this executor handles.
     */
    List<String> getOperations();

    /**
     * Executes the operations.
     * @param operations The operations to execute.
     * @return The outcome of the operation execution.
     */
    Object execute(List<? extends Operation> operations, Continuation continuation) throws Exception;
}
