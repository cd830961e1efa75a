package com.valmerix.remote.repository;

/**
 * Data source the home screen keeps for its view models; the subscription view model reads its
 * own preferences, so nothing is fetched through it yet.
 */
public class MainRepository {
}
