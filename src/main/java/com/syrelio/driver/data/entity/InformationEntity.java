/*
 * LitePal model with no fields of its own; all its persistence methods come from DataSupport.
 */
package com.syrelio.driver.data.entity;

import org.litepal.crud.DataSupport;

public class InformationEntity extends DataSupport {
}
