package com.ixravel.solosdk.api.models.objects;

/**
 * The attributes of a facility.
 */
public class FacilityAttributes {

}
