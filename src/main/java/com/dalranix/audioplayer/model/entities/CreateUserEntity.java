package com.dalranix.audioplayer.model.entities;

/**
 * The answers of the first-use questions that create the user profile on the backend.
 */
public class CreateUserEntity {
    public String uuid;
    public int age;
    public String gender;
    public Integer[] eq;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Integer[] getEq() {
        return eq;
    }

    public void setEq(Integer[] eq) {
        this.eq = eq;
    }
}
