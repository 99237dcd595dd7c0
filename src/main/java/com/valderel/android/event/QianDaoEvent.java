/*
 * Carries one string value in a public, mutable field.
 */
package com.valderel.android.event;

public class QianDaoEvent {
   public String qiandao;

   public QianDaoEvent(String qiandao) {
      this.qiandao = qiandao;
   }
}
