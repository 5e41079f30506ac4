package com.dortario.xuanyaoentity;

public class user4 {
}
