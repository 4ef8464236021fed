/*
 * Holds one support ticket's id, description and status; ItemsAdapter shows only the description.
 */
package app.ui;

import java.io.Serializable;

public final class SupportTicket implements Serializable {
    public String ticketId;
    public String description;
    public String status;
}
