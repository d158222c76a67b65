package com.ixravel.solosdk.api.models.objects;

/**
 * The data a loyalty redemption's QR code encodes.
 */
public class QrData {

}
