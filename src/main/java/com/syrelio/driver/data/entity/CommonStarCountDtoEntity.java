package com.syrelio.driver.data.entity;

/**
 * Order counts per star rating.
 */
public class CommonStarCountDtoEntity {
    public int starOne;
    public int starTwo;
    public int starThree;
    public int starFour;
    public int starFive;
}
