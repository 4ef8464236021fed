/*
 * Immutable record of one message: timestamp, message and campaign ids, message type, target OS,
 * title and body, priority, URL, event type, topic and payload. Every field is final and set only
 * by the constructor. The constructor stores each argument as given, without checks, so null
 * strings and enums are accepted.
 */
package app.messaging;

public final class MessageRecord {


    public final long timestamp;
    public final String messageId;
    public final String campaignId;
    public final MessageType messageType;
    public final DeviceOs osType;
    public final String title;
    public final String body;
    public final int priority;
    public final String url;
    public final MessageEventType eventType;
    public final String topic;
    public final String payload;

    public MessageRecord(
            long timestamp,
            String messageId,
            String campaignId,
            MessageType messageType,
            DeviceOs osType,
            String title,
            String body,
            int priority,
            String url,
            MessageEventType eventType,
            String topic,
            String payload
    ) {
        this.timestamp = timestamp;
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.messageType = messageType;
        this.osType = osType;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.url = url;
        this.eventType = eventType;
        this.topic = topic;
        this.payload = payload;
    }
}
