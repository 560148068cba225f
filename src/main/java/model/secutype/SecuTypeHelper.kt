package model.secutype

class SecuTypeHelper
