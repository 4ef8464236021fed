/*
 * Mutable holder for a position, starting at -1, plus finished and canceled flags.
 */
package app.net;

public final class PollState {
    public int position = -1;
    public boolean finished;
    public boolean canceled;
}
