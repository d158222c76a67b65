// Stand-in for com.tubb.smrv.listener.SwipeFractionListener of the swipe-menu library (not served
// here): the type a swipe layout keeps for its swipe-fraction listener.
package com.tubb.smrv.listener;

public interface SwipeFractionListener {
}
