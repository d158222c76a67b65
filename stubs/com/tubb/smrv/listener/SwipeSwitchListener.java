// Stand-in for com.tubb.smrv.listener.SwipeSwitchListener of the swipe-menu library (not served
// here): the type a swipe layout keeps for its menu open/close listener.
package com.tubb.smrv.listener;

public interface SwipeSwitchListener {
}
