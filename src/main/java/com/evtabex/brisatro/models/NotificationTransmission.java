package com.evtabex.brisatro.models;

/****************************************************************
 * Common base type of Notification and Transmission.
 **/


public class NotificationTransmission
{



} // |-> End NotificationTransmission class.
