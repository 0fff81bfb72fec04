package com.evtabex.brisatro.models;

/**
 * {
 "data": {
 "count": "5",
 "transmissions": [{
 "data": {
 "transmission": {
 "filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076",
 "size": 274848,
 "md5": "e0818b8f2beb74a07bf9146ead3f107a",
 "patient_id": 1,
 "transmission_date": "2013-04-22 17:39:15"
 }
 },
 "transmission_date": "2013-04-22 17:39:15",
 "transmission_id": 102,
 "transmission_filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076"
 }, {
 "data": {
 "transmission": {
 "filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076",
 "size": 274848,
 "md5": "e0818b8f2beb74a07bf9146ead3f107a",
 "patient_id": 1,
 "transmission_date": "2013-04-22 17:39:15"
 }
 },
 "transmission_date": "2013-04-22 17:39:15",
 "transmission_id": 103,
 "transmission_filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076"
 }, {
 "data": {
 "transmission": {
 "filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076",
 "size": 274848,
 "md5": "e0818b8f2beb74a07bf9146ead3f107a",
 "patient_id": 1,
 "transmission_date": "2013-04-22 17:39:15"
 }
 },
 "transmission_date": "2013-04-22 17:39:15",
 "transmission_id": 104,
 "transmission_filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076"
 }, {
 "data": {
 "transmission": {
 "filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076",
 "size": 274848,
 "md5": "e0818b8f2beb74a07bf9146ead3f107a",
 "patient_id": 1,
 "transmission_date": "2013-04-22 17:39:15"
 }
 },
 "transmission_date": "2013-04-22 17:39:15",
 "transmission_id": 105,
 "transmission_filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076"
 }, {
 "data": {
 "transmission": {
 "filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076",
 "size": 274848,
 "md5": "e0818b8f2beb74a07bf9146ead3f107a",
 "patient_id": 1,
 "transmission_date": "2013-04-22 17:39:15"
 }
 },
 "transmission_date": "2013-04-22 17:39:15",
 "transmission_id": 106,
 "transmission_filename": "20130828-065543_942_235_2_349_0B2FB3A8_0076"
 }]
 }
 }
 */

public final class TransmissionResponse extends Response
{



    /**
     * Gson fills data from the top-level JSON key data. The count and the transmissions array
     * shown above sit inside that object.
     */
    public TransmissionResponse(){}

    /**
     * Null when the response carries no data object.
     */
    public TransmissionData getData() { return data; }

    public void setData(TransmissionData data) { this.data = data; }


    TransmissionData data;



} // |-> TransmissionResponse class.
