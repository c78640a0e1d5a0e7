package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import c.r.k_2$a;

import com.zalradex.biomonitor.R;
import com.zalradex.biomonitor.ui.MainActivity;

import java.util.ArrayDeque;

public final class NavigateHomeClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public NavigateHomeClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        NavController navController = c.i.b.f_2.q(mainActivity, R.id.nav_host_fragment_content_main);
        if (navController.d() == 1) {
            c.r.j_2 destNode = navController.c();
            int childId;
            c.r.k_2 destGraph;
            // Walk up while the destination is the start destination of its parent graph
            do {
                childId = destNode.g;
                destGraph = destNode.f;
                destNode = destGraph;
                // Running out of parents means the walk reached the root graph's start, so there
                // is nothing to go up to and nothing happens.
                if (destNode == null) {
                    return;
                }
            } while (destGraph.n == childId);
            Bundle args = new Bundle();
            Activity activity = navController.b;
            // When the launching intent carries data, it is passed along, together with the
            // arguments of any matching deep link.
            if (activity != null && activity.getIntent() != null && navController.b.getIntent().getData() != null) {
                args.putParcelable("android-support-nav:controller:deepLinkIntent", navController.b.getIntent());
                c.r.j_2.a_2 matchingDeepLink = navController.d_5.i(new c.r.i_2(navController.b.getIntent()));
                if (matchingDeepLink != null) {
                    args.putAll(matchingDeepLink.e.c(matchingDeepLink.f));
                }
            }
            Intent intent;
            Context context = navController.a;
            // An Activity context relaunches its own class. Otherwise the package launch intent is
            // used, or an empty intent when there is none.
            if (context instanceof Activity) {
                intent = new Intent(context, context.getClass());
            } else {
                Intent pm = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (pm == null) {
                    intent = new Intent();
                } else {
                    intent = pm;
                }
            }
            // This is 0x10008000, which is FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK.
            // The rebuilt stack replaces the current task.
            intent.addFlags(268468224);
            c.r.k_2 graph = navController.d_5;
            if (graph == null) {
                throw new IllegalStateException("You must call setGraph() before calling getGraph()");
            }
            int destId = destNode.g;
            ArrayDeque<c.r.j_2> hierarchy = new ArrayDeque<>();
            hierarchy.add(graph);
            c.r.j_2 firstDestination = null;
            // Breadth-first search through the graph for the target id. The first match wins.
            while (!hierarchy.isEmpty() && firstDestination == null) {
                c.r.j_2 node = hierarchy.poll();
                if (node.g == destId) {
                    firstDestination = node;
                } else if (node instanceof c.r.k_2) {
                    k_2$a it = new k_2$a((c.r.k_2) node);
                    while (it.hasNext()) {
                        hierarchy.add((c.r.j_2) it.next());
                    }
                }
            }
            // A target id absent from the graph is an error, not a silent no-op.
            if (firstDestination == null) {
                String dest = c.r.j_2.h(context, destId);
                throw new IllegalArgumentException("Navigation destination " + dest + " cannot be found in the navigation graph " + graph);
            }
            intent.putExtra("android-support-nav:controller:deepLinkIds", firstDestination.d());
            intent.putExtra("android-support-nav:controller:deepLinkExtras", args);
            if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                throw new IllegalStateException("You must call setDestination() before constructing the deep link");
            }
            c.i.b.m taskStackBuilder = new c.i.b.m(context);
            taskStackBuilder.c(new Intent(intent));
            // Every intent in the stack carries the full intent, so each restored screen can read
            // the deep link.
            for (int index = 0; index < taskStackBuilder.e.size(); index++) {
                taskStackBuilder.e.get(index).putExtra("android-support-nav:controller:deepLinkIntent", intent);
            }
            taskStackBuilder.e();
            Activity activity2 = navController.b;
            // Finishes the current activity so it does not remain behind the rebuilt task.
            if (activity2 != null) {
                activity2.finish();
            }
        } else {
            navController.g();
        }
    }

}
