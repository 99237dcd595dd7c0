/*
 * A mutable header row of six strings: name, type, num, num2, num3 and huayao. Every field has a
 * getter and a setter, and all fields start null until set.
 */
package com.valderel.android.modle;

public class KeShiHuaHeadModel {
    private String name;
    private String num;
    private String type;
    private String num2;
    private String num3;
    private String huayao;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum2() {
        return num2;
    }

    public void setNum2(String num2) {
        this.num2 = num2;
    }

    public String getNum3() {
        return num3;
    }

    public void setNum3(String num3) {
        this.num3 = num3;
    }

    public String getHuayao() {
        return huayao;
    }

    public void setHuayao(String huayao) {
        this.huayao = huayao;
    }
}
