package com.ixravel.solosdk.api.models.objects;

/**
 * How a loyalty tier redeems points.
 */
public class RedeemRules {

}
