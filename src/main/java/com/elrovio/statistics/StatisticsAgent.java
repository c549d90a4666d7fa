package com.elrovio.statistics;

/**
 * MtAnalyticsAgent under the name the tone and clarity editors call it by.
 */
public class StatisticsAgent extends MtAnalyticsAgent {
}
