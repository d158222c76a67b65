package com.garvatro.base.mapper;

/**
 * Maps a value of one type to another; the card form's view models take mappers from component
 * styles to view styles and input states.
 */
public interface Mapper<From, To> {
}
