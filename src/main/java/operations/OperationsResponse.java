/*
 * Holds the outcome of an operation execution: a required result, plus optional ID translations, a
 * list of operations and a retry delay in seconds. Each getter returns the value exactly as it was
 * stored.
 */
package operations;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OperationsResponse {
    private final Map<String, String> idTranslations;
    private final List<Operation> operations;

    @NotNull
    private final ExecutionResult result;
    private final Integer retryAfterSeconds;

    public OperationsResponse(
            @NotNull ExecutionResult result,
            @Nullable Map<String, String> idTranslations,
            @Nullable List<? extends Operation> operations,
            @Nullable Integer retryAfterSeconds) {
        this.result = result;
        this.idTranslations = idTranslations;
        // The list reference is stored as given, not copied; the unchecked cast only changes the
        // declared element type.
        this.operations = (List<Operation>) operations;
        this.retryAfterSeconds = retryAfterSeconds;
    }

    public OperationsResponse(ExecutionResult fail, Map map, List list, Integer i, int i2, DefaultConstructorMarker m) {
        // Mask bits choose which arguments fall back to null: 2 for the map, 4 for the list and 8
        // for the retry delay. For example, a mask of 6 keeps only the result and the retry value.
        this(fail, (i2 & 2) != 0 ? null : map, (i2 & 4) != 0 ? null : list, (i2 & 8) != 0 ? null : i);
    }

    @Nullable
    public final Map<String, String> getIdTranslations() {
        return idTranslations;
    }

    @Nullable
    public final List<Operation> getOperations() {
        return operations;
    }

    @NotNull
    public final ExecutionResult getResult() {
        return result;
    }

    @Nullable
    public final Integer getRetryAfterSeconds() {
        return retryAfterSeconds;
    }
}
