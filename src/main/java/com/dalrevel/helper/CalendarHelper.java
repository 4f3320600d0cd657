/*
 * Adds an event, with an optional alert reminder, to the device calendar through the
 * CalendarContract provider. addEventToCalendar first checks WRITE_CALENDAR. It then asks
 * findCalendarId for a target calendar, which needs READ_CALENDAR, inserts the event, adds the
 * reminder and finally marks that calendar as visible and synced. A missing permission or a
 * rejected event insert ends the flow with null instead of an exception.
 */
package com.dalrevel.helper;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import app.models.presentationModel.orderTracking.CalendarRequestParam;

import java.util.TimeZone;

/**
 * Simple helper class to add events to the device calendar
 */
public class CalendarHelper {

    /**
     * This method adds the event into the user's device calendar
     */
    public static Long addEventToCalendar(Context context, CalendarRequestParam calendarRequestParam) {

        int hasWriteCalendarPermission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_CALENDAR);

        // No permission prompt is shown here. The caller has to obtain WRITE_CALENDAR beforehand,
        // otherwise the method returns null.
        if (hasWriteCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        long calendarID = findCalendarId(context);

        // findCalendarId returns -1 only when READ_CALENDAR is missing.
        if (calendarID == -1) {
            return null;
        }

        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();

        values.put(CalendarContract.Events.DTSTART, calendarRequestParam.getStartMillis());
        values.put(CalendarContract.Events.DTEND, calendarRequestParam.getEndMillis());
        values.put(CalendarContract.Events.TITLE, calendarRequestParam.getTitle());
        values.put(CalendarContract.Events.EVENT_LOCATION, calendarRequestParam.getAddress());
        values.put(CalendarContract.Events.CALENDAR_ID, calendarID);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Events.DESCRIPTION, calendarRequestParam.getDescription());

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

        // A null Uri means the provider rejected the insert. Otherwise the Uri's last path segment
        // is the new event's row ID, which the method returns.
        if (uri == null) {
            return null;
        }

        // get the event ID that is the last element in the Uri
        long eventID = new Long(uri.getLastPathSegment());

        //
        // add reminder time to the event
        //
        if (calendarRequestParam.isRemind()) {
            // Reuses the same ContentValues after clearing the event columns. The reminder row
            // links to the event by its ID and uses the alert method.
            values.clear();
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);

            /* Set event to remind 30 minutes before */
            values.put(CalendarContract.Reminders.MINUTES, 30);

            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
        }

        // Makes the chosen calendar visible and synced so that the new event appears in calendar
        // apps.
        markCalendarVisible(context, String.valueOf(calendarID));

        return eventID;
    }


    // find the calendar ID of the primary calendar, falling back to the last one listed
    private static long findCalendarId(Context context){

        long calendarID = 1;

        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;

        String[] projection = new String[] {
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.IS_PRIMARY,
        };

        int hasReadCalendarPermission = ContextCompat.checkSelfPermission(context,
                android.Manifest.permission.READ_CALENDAR);

        if (hasReadCalendarPermission != PackageManager.PERMISSION_GRANTED) {
            return -1;
        }

        Cursor cursor = cr.query(uri, projection, null, null, null);

        // calendarID keeps its starting value of 1 when the query has no rows. Each row overwrites
        // it, and the loop stops at the first row whose IS_PRIMARY column (index 4 in the
        // projection) is "1". Without a primary calendar, the last row's ID wins. Example: rows
        // with IDs 3 (not primary), 5 (primary) and 8 give 5.
        if (cursor.moveToFirst()) {
            do {
                String displayName = cursor.getString(2); //get display name
                calendarID = cursor.getLong(0);

                String name = cursor.getString(4);

                if (name.equals("1")) {
                    break;
                }
            } while (cursor.moveToNext());
        }

        cursor.close();

        return (int) calendarID;
    }

    // This method marks the event's owner calendar visible so it will be in user's calendar
    public static void markCalendarVisible( Context context, String calID ){

        try
        {
            ContentResolver cr = context.getContentResolver();
            ContentValues values = new ContentValues();
            values.put( CalendarContract.Calendars.SYNC_EVENTS, 1);
            values.put( CalendarContract.Calendars.VISIBLE, 1 );
            // The calendar ID arrives as text and is parsed back to a long. A non-numeric value
            // throws inside the try and is only printed.
            Uri calUri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, Long.parseLong( calID ));
            cr.update(calUri, values, null, null);
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }
    }

}
