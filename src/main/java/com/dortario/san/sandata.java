package com.dortario.san;

public class sandata {
}
