/*
 * Interface for recording named outcome events, either plain, unique or with a float value.
 */
package outcome;

/**
 * Records outcome events.
 */
public interface OutcomeSink {
    public void addOutcome(String name);
    public void addUniqueOutcome(String name);
    public void addOutcomeWithValue(String name, float value);
}
