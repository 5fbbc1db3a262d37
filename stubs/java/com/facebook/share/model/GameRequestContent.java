// Stand-in for the Facebook SDK's GameRequestContent and its builder b_2 (a(message), a() builds).
package com.facebook.share.model;

public class GameRequestContent {
    private final String message;

    private GameRequestContent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public static class b_2 {
        private String message;

        public b_2 a(String message) {
            this.message = message;
            return this;
        }

        public GameRequestContent a() {
            return new GameRequestContent(message);
        }
    }
}
