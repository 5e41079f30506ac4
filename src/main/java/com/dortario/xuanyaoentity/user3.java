package com.dortario.xuanyaoentity;

public class user3 {
}
