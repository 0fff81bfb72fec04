package com.evtabex.brisatro.models;

/**
 * The data of a DiaryResponse. No caller reads it and its fields are not known; Gson leaves an
 * empty object.
 */
public class DiaryData
{
}
