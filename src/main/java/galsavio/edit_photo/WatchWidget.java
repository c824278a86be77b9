/*
 * Home screen widget whose whole surface opens LauncherPage when tapped; each update pushes the
 * same click-bound layout to every given widget id in one call.
 */
package galsavio.edit_photo;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import app.res.DrawableIds;
import app.res.LayoutIds;

public class WatchWidget extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        RemoteViews updateViews = new RemoteViews(context.getPackageName(), LayoutIds.watch_widget);

        Intent launcher = new Intent(context, LauncherPage.class);
        // Request code 0, so all widget instances share one PendingIntent to the same activity.
        PendingIntent LauncherIntent = PendingIntent.getActivity(context, 0, launcher, PendingIntent.FLAG_IMMUTABLE);

        // Binding the click to the widget's root view makes a tap anywhere on the widget launch
        // the activity.
        updateViews.setOnClickPendingIntent(DrawableIds.widget_root, LauncherIntent);
        appWidgetManager.updateAppWidget(appWidgetIds, updateViews);

    }
}
