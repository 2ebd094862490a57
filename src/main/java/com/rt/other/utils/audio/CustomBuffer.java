/*
 * Thread-safe first-in, first-out queue of CustomBufferData, locked on the instance; RemoveData
 * hands out the oldest item or null.
 */
package com.rt.other.utils.audio;

import java.util.LinkedList;
import java.util.List;

public class CustomBuffer {
    private List<CustomBufferData> DataBuffer = new LinkedList<>();

    public boolean addData(CustomBufferData bufferData) {
        synchronized (this) {
            // When more than 30 items are queued, all of them are dropped before the new one is
            // added, so the queue holds at most 31 and addData always returns true.
            if (DataBuffer.size() > 30) {
                DataBuffer.clear();
            }
            DataBuffer.add(bufferData);
            return true;
        }
    }

    public CustomBufferData RemoveData() {
        synchronized (this) {
            if (DataBuffer.isEmpty()) {
                return null;
            }
            return DataBuffer.remove(0);
        }
    }

    public void ClearAll() {
        synchronized (this) {
            DataBuffer.clear();
        }
    }
}
