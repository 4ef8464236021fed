package dialogs;

/**
 * Holds a contact popup and its buttons, handed from the listener that builds it to those that
 * close it.
 */
public final class ContactDialog {
    public Object dialog;
    public Object callButton;
    public Object whatsappButton;
    public Object closeButton;
}
