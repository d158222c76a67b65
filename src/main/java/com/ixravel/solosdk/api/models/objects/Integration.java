package com.ixravel.solosdk.api.models.objects;

/**
 * A payment or loyalty integration of the application.
 */
public class Integration {

}
