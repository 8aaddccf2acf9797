/*
 * Shared observable that holds the latest message text. A non-empty message is stored and marked
 * changed. If observers exist, they are notified and the flag is cleared; if none exist, the flag
 * stays set so a later reader sees hasMessage() and can pull the message. Null or empty input only
 * clears the flag and keeps the old text.
 */
package com.dalranix.audioplayer.util;

import com.torremex.util.Observable;

public class MessageControl extends Observable<String> {
    public static final MessageControl instance = new MessageControl();
    public String message;

    public MessageControl(){
        message = "";
    }

    public static MessageControl getInstance() {
        return instance;
    }

    /**
     * @param newMessage : 外部進來的訊息
     */
    public void notifyMessage(String newMessage){
        if(newMessage != null && !newMessage.isEmpty()) {
            message = newMessage;
            setChanged();
            if(countObservers() > 0) {
                notifyObservers(message);
                clearChanged();
            }
        }
        else {
            clearChanged();
        }
    }

    /**
     * Clears the pending flag, so hasMessage() turns false. The text itself stays and is returned
     * again on later calls.
     */
    public String getMessageAndClearChangeState(){
        clearChanged();
        return message;
    }

    public boolean hasMessage(){
        return hasChanged();
    }
}
