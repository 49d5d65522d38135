// Stand-in for the Baidu map SDK's Cars (not served by any registry): the driving route answer of the map server (a protocol buffer);
// only the route steps' turn and instructions are read.
package com.baidu.entity.pb;

public final class Cars {
    private Cars() {
    }

    public static final class Content {
        private Content() {
        }

        public static final class Steps {
            private int turn;
            private String instructions;

            public int getTurn() {
                return turn;
            }

            public String getInstructions() {
                return instructions;
            }
        }
    }
}
