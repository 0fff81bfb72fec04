/*
 * Response subclass carrying one DiaryData payload in its data field, which stays null until it is
 * set or deserialized.
 */
package com.evtabex.brisatro.models;

public final class DiaryResponse extends Response
{


    // Default constructors
    public DiaryResponse(){}


    // Get/Set
    public DiaryData getData() { return data; }

    public void setData(DiaryData data) { this.data = data; }


    // Fields
    private DiaryData data;


}
