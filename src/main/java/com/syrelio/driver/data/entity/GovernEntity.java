/*
 * Wraps two nested beans behind getters and setters. Both are null until set, so readers must
 * check them before asking for the unread count or the invite flag.
 */
package com.syrelio.driver.data.entity;

/**
 * Switches for the "mine" page: unread message count and whether invitations are open.
 */
public class GovernEntity {

    private MessageBean message;
    private InviteBean invite;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public InviteBean getInvite() {
        return invite;
    }

    public void setInvite(InviteBean invite) {
        this.invite = invite;
    }

    public static class MessageBean {
        /**
         * 0 until set.
         */
        private int unreadCount;

        public int getUnreadCount() {
            return unreadCount;
        }

        public void setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
        }
    }

    public static class InviteBean {
        /**
         * JSON key "isOpen".
         */
        private boolean isOpen;

        /**
         * The getter keeps the doubled name isIsOpen, so callers must use that name.
         */
        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }
}
