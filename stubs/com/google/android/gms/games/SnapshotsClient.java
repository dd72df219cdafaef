/*
 * Stand-in for Play Games Services (not served on Maven Central): sign-in, players, snapshots and
 * leaderboards held in memory for the process; only the members that this project calls.
 */
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SnapshotsClient {
    /**
     * Snapshots outlive sign-out and are shared by every player, unlike Play Games, which keeps
     * them per player.
     */
    private static final Map<String, SnapshotMetadata> METADATA = new LinkedHashMap<>();
    private static final Map<String, byte[]> DATA = new HashMap<>();

    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        /** The store holds one copy of each snapshot, so an open never conflicts. */
        public boolean isConflict() {
            return false;
        }

        public T getData() {
            return data;
        }
    }

    public Task<AnnotatedData<SnapshotMetadataBuffer>> load(boolean forceReload) {
        if (PlayGames.player == null) {
            return Task.forFailure(PlayGames.SIGNED_OUT);
        }
        SnapshotMetadataBuffer buffer = new SnapshotMetadataBuffer();
        buffer.addAll(METADATA.values());
        return Task.forResult(new AnnotatedData<>(buffer));
    }

    /** Opens a copy of the named snapshot, creating an empty one when asked. */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfNotFound, int conflictPolicy) {
        if (PlayGames.player == null) {
            return Task.forFailure(PlayGames.SIGNED_OUT);
        }
        if (name.isEmpty() || (!METADATA.containsKey(name) && !createIfNotFound)) {
            return Task.forFailure("No snapshot named \"" + name + "\"");
        }
        if (!METADATA.containsKey(name)) {
            METADATA.put(name, new SnapshotMetadata(name, "", System.currentTimeMillis()));
            DATA.put(name, new byte[0]);
        }
        return Task.forResult(new DataOrConflict<>(new Snapshot(METADATA.get(name), new SnapshotContents(DATA.get(name)))));
    }

    /** Closes an opened copy; its changes are not kept. */
    public Task<Void> discardAndClose(Snapshot snapshot) {
        if (PlayGames.player == null) {
            return Task.forFailure(PlayGames.SIGNED_OUT);
        }
        return Task.forResult(null);
    }

    /** Keeps the snapshot's data and the new description, stamped with the time. */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        if (PlayGames.player == null) {
            return Task.forFailure(PlayGames.SIGNED_OUT);
        }
        String name = snapshot.getMetadata().getUniqueName();
        try {
            DATA.put(name, snapshot.getSnapshotContents().readFully());
        } catch (IOException e) {
            return Task.forFailure(e.getMessage());
        }
        SnapshotMetadata saved = new SnapshotMetadata(name, change.getDescription(), System.currentTimeMillis());
        METADATA.put(name, saved);
        return Task.forResult(saved);
    }
}
