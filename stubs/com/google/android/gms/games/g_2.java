// Stand-in for the Play Games leaderboards client, a game's server not had here: the best score
// submitted per leaderboard id is kept and each submission is logged; the leaderboard Intents name
// their leaderboard under EXTRA_LEADERBOARD_ID.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;
import com.google.android.gms.e.g;
import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    private static final Map<String, Long> bestScores = new HashMap<>();

    public void a(String leaderboardId, long score) {
        bestScores.merge(leaderboardId, score, Math::max);
        Log.i("LeaderboardsClient", "submitScore " + leaderboardId + " " + score);
    }

    public g<Intent> a() {
        return new g<>(new Intent(ACTION_SHOW_LEADERBOARD), null);
    }

    public g<Intent> a(String leaderboardId) {
        return new g<>(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId), null);
    }
}
